/*
 * Hosts a ResourceManagerFragment directly in the activity's content view, with no layout of its
 * own, and hands it the code extra.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravevel.resource.resource.investigation.fragment.ResourceManagerFragment;

/** The resource list for the state in the "code" extra. */
@Route(path = "/main/ResourceManagerActivity")
public class ResourceManagerActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing code becomes an empty string before it reaches the fragment.
        String code = getIntent().getStringExtra("code");
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ResourceManagerFragment(code == null ? "" : code)).commit();
    }
}
