package app.detail;

/**
 * Receives a changed position given as an int.
 */
public interface OnPositionListener {
    void onPositionChanged(int i);
}
