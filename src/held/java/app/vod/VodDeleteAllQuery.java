package app.vod;

import ui.callbacks.EventsViewModel;
import ui.callbacks.RecordingsRow;

/**
 * Shared statement holder for the unconditional delete used by VodDaoImpl.deleteAll.
 */
public final class VodDeleteAllQuery extends RecordingsRow {
    public VodDeleteAllQuery(EventsViewModel database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Vod";
    }
}
