/*
 * Receives the index of the tapped home tab.
 */
package callback;

/**
 * A tap on a tab of the home tab bar, by its index.
 */
public interface TabClickListener {

    void onTabClick(int index);
}
