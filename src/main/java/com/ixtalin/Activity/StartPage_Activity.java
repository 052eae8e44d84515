package com.ixtalin.Activity;

import android.os.Bundle;
import android.os.Handler;

import com.ixtalin.R;
import com.ixtalin.Base.BaseActivity;

/**
 * 启动页: shows the start picture, then StartPageJumpTask opens the guide or the main screen.
 */
public class StartPage_Activity extends BaseActivity {

    static final long JUMP_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page_layout);
        new Handler().postDelayed(new StartPageJumpTask(this), JUMP_DELAY);
    }
}
