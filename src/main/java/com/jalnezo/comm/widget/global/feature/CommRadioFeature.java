package com.jalnezo.comm.widget.global.feature;

import android.widget.RadioButton;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

/** A choice among a few options shown as radio buttons; the feature's radio listener stores the checked one. */
public abstract class CommRadioFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {

    /**
     * Shows the title, adds the options (ids, names and, if given, tags) the first time and checks
     * checkedId.
     */
    protected void showOptions(CharSequence title, int[] ids, int[] names, Object[] tags, int checkedId) {
        vb.titleTv.setText(title);
        addOptions(ids, names, tags);
        // The group is checked only after the buttons are added, so checkedId refers to an
        // existing button.
        vb.radioGroup.check(checkedId);
    }

    /** Shows the title, adds the options the first time and checks the one whose value is value (none if none is). */
    protected void showValues(int title, int[] ids, int[] names, Object[] values, Object value) {
        vb.titleTv.setText(title);
        addOptions(ids, names, null);
        // Every match is checked in turn, so with duplicate values the last one wins; values must
        // be at least as long as ids and hold no null.
        for (int i = 0; i < ids.length; i++) {
            if (values[i].equals(value)) {
                vb.radioGroup.check(ids[i]);
            }
        }
    }

    private void addOptions(int[] ids, int[] names, Object[] tags) {
        // Buttons are added only while the group is empty, so a second onInit reuses them, and a
        // later call with other ids adds nothing.
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < ids.length; i++) {
                RadioButton button = addButton(ids[i], getContext().getText(names[i]));
                if (tags != null) {
                    button.setTag(tags[i]);
                }
            }
        }
    }

    /** Adds one option with its id and text. */
    protected RadioButton addButton(int id, CharSequence text) {
        // The caller's id is what radioGroup.check and the checked-change listeners use to find
        // this button.
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        vb.radioGroup.addView(button);
        return button;
    }
}
