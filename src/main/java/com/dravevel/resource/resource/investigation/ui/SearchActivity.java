/*
 * Shows search results in a RecyclerView fed by a ManagerFragementViewModel. Each tap on search
 * asks for page 1 with the typed keyword and the intent's filters, and every response replaces the
 * whole list.
 */
package com.dravevel.resource.resource.investigation.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravevel.resource.resource.investigation.R;
import com.dravevel.resource.resource.investigation.fragment.ResourceAdapter;
import com.dravevel.resource.resource.investigation.model.ManagerFragementViewModel;

/** Finds resources by keyword within the type, state and grade it is opened with. */
@Route(path = "/main/SearchActivity")
public class SearchActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ManagerFragementViewModel model = new ViewModelProvider(this).get(ManagerFragementViewModel.class);
        ResourceAdapter adapter = new ResourceAdapter(R.layout.item_manager_list);
        RecyclerView rv = findViewById(R.id.recycler_search);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        model.getResource().observe(this, response -> {
            // Cleared first, so a failed or empty response leaves no rows from the previous
            // search.
            adapter.clear();
            // The code is null-checked before unboxing. Rows are added only for a zero code with a
            // non-null list.
            if (response.getCode() != null && response.getCode() == 0 && response.getDatas() != null) {
                adapter.add(response.getDatas());
            }
            adapter.notifyDataSetChanged();
        });
        EditText keyword = findViewById(R.id.et_keyword);
        // Missing extras are sent as empty strings. The fifth argument is always empty, and the
        // page is always 1.
        findViewById(R.id.tv_search).setOnClickListener(v -> model.getResourceManagerList(
                extra("type"), keyword.getText().toString(), extra("grade"), extra("state"), "", 1, this, true));
    }

    /**
     * Reads a string extra without nulls: no "grade" extra gives "".
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }
}
