/*
 * Recreates a PlaybackInfo from a parcel through its protected constructor and supplies typed
 * arrays; PlaybackInfo.CREATOR exposes it.
 */
package app.player.state;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaybackInfoCreator implements Parcelable.Creator<PlaybackInfo> {
  @Override
  public PlaybackInfo createFromParcel(Parcel source) {
    return new PlaybackInfo(source);
  }

  @Override
  public PlaybackInfo[] newArray(int size) {
    return new PlaybackInfo[size];
  }
}
