/*
 * Category list screen inside the navigation drawer. It shows categories sorted by name, opens a
 * category's details on tap and opens the create screen from the add button. Fields are injected
 * in onCreate and views are bound in onCreateView. Each onResume reloads the list through the item
 * loader, so categories added or edited elsewhere appear on return. The adapter outlives the view:
 * it is created on the first load and attached to each new RecyclerView afterwards.
 */
package com.altelio.beefcake.categoryList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.category.CategoryDetailsActivity;
import com.altelio.beefcake.categoryCreateEdit.CategoryCreateEditActivity;
import com.altelio.beefcake.interfaces.ICategoryBL;
import com.altelio.beefcake.main.NavDrawerFragment;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.Utils;

import java.util.List;

public class CategoryListFragment extends NavDrawerFragment {

    ICategoryBL categoryBL;

    ItemLoader<Long, List<CategoryItem>> itemLoader;

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    CategoryListAdapter adapter;

    /**
     * Opens the details screen with the tapped id in the "categoryId" extra.
     */
    CategoryListAdapter.OnCategoryClickedListener clickListener =
            new CategoryListAdapter.OnCategoryClickedListener() {
                @Override
                public void onCategoryClicked(long categoryId) {
                    Intent intent = new Intent(getActivity(), CategoryDetailsActivity.class);
                    intent.putExtra("categoryId", categoryId);
                    startActivity(intent);
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent()
                .getCategoryListComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903085, container, false);
        ButterKnife.bind(this, rootView);

        setupToolbar(toolbar);
        toolbar.setTitle(2131165270);
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A recreated view gets the existing adapter at once and shows the old items until the
        // reload in onResume replaces them.
        if (adapter != null) {
            rvCategories.setAdapter(adapter);
        }
        return rootView;
    }

    @OnClick(R.id.btnAddCategory)
    public void addCategory() {
        Utils.trackCustomEvent(getActivity(), "Open Add Category");
        // No categoryId extra is added, so the create/edit screen gets -1 and starts in create
        // mode.
        Intent intent = new Intent(getActivity(), CategoryCreateEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // itemLoader must already be injected here; the list arrives later through the callback.
        itemLoader.load(0L, new ItemLoader.Callback<List<CategoryItem>>() {
            @Override
            public void onLoaded(List<CategoryItem> result) {
                // The first load creates the adapter; later loads swap its items instead of
                // building a new adapter.
                if (adapter == null) {
                    adapter = new CategoryListAdapter(getActivity(), result, clickListener);
                    rvCategories.setAdapter(adapter);
                }
                else {
                    adapter.setItems(result);
                }
            }
        });
    }
}
