/*
 * Stand-in for Toro's CacheManager (im.ene.toro:toro), which is not served here. An adapter gives
 * the Container a stable key for each player order, so saved playback positions follow the item
 * rather than the row position.
 */
package im.ene.toro;

public interface CacheManager {

    Object getKeyForOrder(int order);
}
