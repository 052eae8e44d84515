/*
 * Maps the registration gender radio buttons to the activity's genderType: the female button sets
 * 2 and the male button sets 1.
 */
package com.ixtalin.Activity;

import android.widget.RadioGroup;

import com.ixtalin.R;

class RegisterGenderListener implements RadioGroup.OnCheckedChangeListener {
    final Register_Activity activity;

    RegisterGenderListener(Register_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.female_radio:
                this.activity.genderType = 2;
                return;
            case R.id.male_radio:
                this.activity.genderType = 1;
                return;
            // Any other checked id, including -1 when the group is cleared, leaves genderType
            // unchanged.
            default:
                return;
        }
    }
}
