package org.angmarch.views;

import android.view.View;

/**
 * Stand-in for nice-spinner (not served): called when a row of the spinner's list is picked.
 */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
