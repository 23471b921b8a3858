/*
 * Recreates a VolumeInfo from a parcel. As a ClassLoaderCreator it also serves readParcelable
 * calls that pass a loader, and both overloads ignore the loader because VolumeInfo holds only
 * primitives.
 */
package app.player.state;

import android.os.Parcel;
import android.os.Parcelable;

final class VolumeInfoCreator implements Parcelable.ClassLoaderCreator<VolumeInfo> {
  @Override
  public VolumeInfo createFromParcel(Parcel source) {
    return new VolumeInfo(source);
  }

  @Override
  public VolumeInfo createFromParcel(Parcel source, ClassLoader loader) {
    return new VolumeInfo(source);
  }

  @Override
  public VolumeInfo[] newArray(int size) {
    return new VolumeInfo[size];
  }
}
