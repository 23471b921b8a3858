package info.zalnozo.materials.utils;

/**
 * The two actions on a person row, keyed by user id with the user's name: the first opens the
 * profile, the second the chat. PeopleAdapter takes it as the PairActionListener it holds.
 */
public interface UserActionListener extends PairActionListener {
    @Override
    void onFirstAction(String userId, String name);

    @Override
    void onSecondAction(String userId, String name);
}
