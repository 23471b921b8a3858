/*
 * The mute flag is written to a parcel as a single byte, followed by the volume as a float.
 */
package app.player.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the mute flag and the volume level.
 */
public final class VolumeInfo implements Parcelable {

    public static final Parcelable.Creator<VolumeInfo> CREATOR = new VolumeInfoCreator();

    private boolean mute;
    private float volume;

    protected VolumeInfo(Parcel in) {
        // Any nonzero byte reads as muted; writeToParcel writes only 0 or 1.
        mute = in.readByte() != 0;
        volume = in.readFloat();
    }

    /**
     * The copy takes both values from info; a null info throws NullPointerException.
     */
    public VolumeInfo(VolumeInfo info) {
        this(info.isMute(), info.getVolume());
    }

    public VolumeInfo(boolean muted, float volume) {
        this.mute = muted;
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * The mute flag and the level are always set together.
     */
    public void setVolume(boolean muted, float volume) {
        this.mute = muted;
        this.volume = volume;
    }

    public boolean isMute() {
        return mute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(mute ? (byte) 1 : (byte) 0);
        dest.writeFloat(volume);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VolumeInfo.class != o.getClass()) return false;

        VolumeInfo that = (VolumeInfo) o;

        if (mute != that.mute) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f.
        return Float.compare(that.volume, volume) == 0;
    }

    @Override
    public int hashCode() {
        int result = (mute ? 1 : 0);
        // Both signed zeros hash to 0, since -0.0f != +0.0f is false in Java.
        result = 31 * result + (volume != +0.0f ? Float.floatToIntBits(volume) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Vol{" + "mute=" + mute + ", volume=" + volume + '}';
    }
}
