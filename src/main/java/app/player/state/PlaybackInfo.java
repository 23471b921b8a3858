/*
 * Carried as a Parcelable: writeToParcel writes window, position and then volume, and the Parcel
 * constructor reads them back in the same order. SCRAP is a shared instance with the default
 * values, saved by PlaybackListener when playback completes. Equality and hashing use only window
 * and position, so two infos that differ only in volume compare equal.
 */
package app.player.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds playback information: window index, position and volume.
 */
public class PlaybackInfo implements Parcelable {

    /**
     * toString recognizes SCRAP by identity, not by value, so an equal new PlaybackInfo() prints
     * its fields.
     */
    public static final PlaybackInfo SCRAP = new PlaybackInfo();
    public static final Parcelable.Creator<PlaybackInfo> CREATOR = new PlaybackInfoCreator();

    private int window;
    private long position;
    private VolumeInfo volume;

    public PlaybackInfo() {
        // -9223372036854775807L marks an unset position
        this(-1, -9223372036854775807L);
    }

    public PlaybackInfo(int window, long position) {
        this.window = window;
        this.position = position;
        // The default volume is unmuted at level 1.
        this.volume = new VolumeInfo(false, 1f);
    }

    public PlaybackInfo(int window, long position, VolumeInfo volume) {
        this.window = window;
        this.position = position;
        this.volume = volume;
    }

    /**
     * The read order must match writeToParcel: int, then long, then the volume parcelable.
     */
    protected PlaybackInfo(Parcel in) {
        this.window = in.readInt();
        this.position = in.readLong();
        this.volume = in.readParcelable(VolumeInfo.class.getClassLoader());
    }

    public int getWindow() {
        return window;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public VolumeInfo getVolume() {
        return volume;
    }

    public void setVolume(VolumeInfo volume) {
        this.volume = volume;
    }

    /**
     * Restores the no-argument defaults with a new VolumeInfo, so a volume object shared earlier
     * is not changed.
     */
    public void reset() {
        window = -1;
        position = -9223372036854775807L;
        volume = new VolumeInfo(false, 1.f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.window);
        dest.writeLong(this.position);
        dest.writeParcelable(this.volume, flags);
    }

    /**
     * Volume is ignored, so infos at the same window and position are equal whatever their volume.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackInfo)) return false;

        PlaybackInfo that = (PlaybackInfo) o;

        if (window != that.window) return false;
        return position == that.position;
    }

    @Override
    public int hashCode() {
        int result = window;
        // Folds the 64-bit position into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (position ^ (position >>> 32));
        return result;
    }

    /**
     * For example, window 2 at position 5000 prints as "Info{window=2, position=5000,
     * volume=Vol{...}}".
     */
    @Override public String toString() {
        if (this == SCRAP) {
            return "Info:SCRAP";
        }
        return new StringBuilder("Info{")
                .append("window=")
                .append(window)
                .append(", position=")
                .append(position)
                .append(", volume=")
                .append(volume)
                .append("}")
                .toString();
    }
}
