/*
 * A single callback serves every button, so an implementation tells actions apart only by the id
 * it receives.
 */
package app.detail;

/**
 * Receives the actions of a detail row's buttons, each given as its action id (R.id.action_play,
 * R.id.action_buy, R.id.action_record, R.id.action_add_to_my_list ...).
 */
public interface DetailActionListener {
    void onAction(int action);
}
