/*
 * Names the three refresh signal streams that RefreshSignals.flowsFor can select.
 */
package app.account;

public enum RefreshTarget {
    Cache,
    MyList,
    Recordings
}
