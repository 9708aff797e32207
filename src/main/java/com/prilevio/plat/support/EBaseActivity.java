package com.prilevio.plat.support;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.efuntw.platform.R;

/**
 * Hosts the platform's pages: a title bar above a container that holds the page's fragment.
 */
public class EBaseActivity extends FragmentActivity {
    public TextView plat_titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.efun_pd_base_activity);
        plat_titleLayout = findViewById(R.id.plat_titleLayout);
    }
}
