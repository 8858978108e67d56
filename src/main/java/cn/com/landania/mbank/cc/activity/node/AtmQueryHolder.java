/*
 * Holds a reference to the ATM query activity and defines no behavior.
 */
package cn.com.landania.mbank.cc.activity.node;

final class AtmQueryHolder {
    private final AtmQueryActivity activity;

    AtmQueryHolder(final AtmQueryActivity activity) {
        this.activity = activity;
    }
}
