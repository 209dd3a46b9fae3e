/*
 * Shows a grid of templates and switches between three mutually exclusive states that the
 * presenter drives through the TemplateListView methods: a progress spinner, the grid of items, or
 * a message with an image. onCreateView builds the adapter, the grid layout manager and the
 * spacing decoration, all with the same span count from resources, so their column counts agree.
 * The refresh menu item is shown only while a message is on screen. Tapping it hides the item
 * again and asks the presenter to reload. onCreateOptionsMenu uses the adapter, so it relies on
 * onCreateView having run first.
 */
package de.minenor.picallycalendar.calendar;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.adapter.TemplateAdapter;
import de.minenor.picallycalendar.base.BaseFragment;
import de.minenor.picallycalendar.decoration.DividerItemDecoration;
import de.minenor.picallycalendar.model.Template;

import java.util.List;

import unnamed.TemplateListPresenter;
import unnamed.TemplateListView;

public class CalendarFragment extends BaseFragment<TemplateListPresenter> implements TemplateListView {

    @BindView(R.id.message_container)
    ViewGroup messageContainer;
    @BindView(R.id.message_image_view)
    ImageView messageImageView;
    @BindView(R.id.message_text_view)
    TextView messageTextView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_container)
    ViewGroup progressContainer;

    /**
     * Created in onCreateView and used again by the menu callback and showItems; it is null until
     * then.
     */
    private TemplateAdapter adapter;
    /**
     * Kept so that setMenuItemVisible can toggle the refresh item later. It stays null until the
     * options menu is created, and until then those toggles do nothing.
     */
    private Menu menu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment never receives onCreateOptionsMenu, so the refresh item would
        // never appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected TemplateListPresenter getPresenter() {
        // Returns a new presenter on each call; no instance is cached here.
        return new TemplateListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void onCreateView() {
        // Half the screen height in pixels, passed to the adapter as its height argument; for
        // example, 1920 px gives 960.
        int height = getContext().getResources().getDisplayMetrics().heightPixels / 2;
        adapter = new TemplateAdapter(getContext(), height, getSpanCount());
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getSpanCount());
        recyclerView.setLayoutManager(layoutManager);

        // getDimension returns pixels as a float, and the cast truncates them, so 8.75 becomes 8.
        // The same spacing is used for every gap the decoration computes.
        int dividerSize = (int) getResources().getDimension(R.dimen.image_spacing);
        DividerItemDecoration decoration = new DividerItemDecoration(dividerSize, getSpanCount());
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_calendar, menu);
        this.menu = menu;
        // Rebinds the items and then scrolls smoothly to the adapter's selected index.
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(adapter.getSelectedIndex());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Hides refresh so it cannot be tapped again until a later showMessage shows it.
                setMenuItemVisible(false);
                presenter.loadTemplates();
                result = true;
                break;
            default:
                // Any item other than refresh falls through to the framework's default handling.
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void setMenuItemVisible(boolean visible) {
        // Guards against a null menu before the options menu is created, and against a layout that
        // lacks the refresh item.
        if (menu != null && menu.findItem(R.id.action_refresh) != null) {
            menu.findItem(R.id.action_refresh).setVisible(visible);
        }
    }

    @Override
    public void showProgress() {
        setMenuItemVisible(false);
        recyclerView.setVisibility(View.GONE);
        messageContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List<Template> items) {
        // Every state except the message state hides refresh. Each show method sets all three
        // containers, so exactly one of them stays visible.
        setMenuItemVisible(false);
        progressContainer.setVisibility(View.GONE);
        messageContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setItems(items);
    }

    @Override
    public void showMessage(String message, @DrawableRes int imageRes) {
        setMenuItemVisible(true);
        recyclerView.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        messageContainer.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
        messageImageView.setImageResource(imageRes);
    }

    @Override
    public void showMessage(@StringRes int message, @DrawableRes int imageRes) {
        // Resolves the string resource and reuses the String overload, so both forms behave the
        // same.
        showMessage(getString(message), imageRes);
    }

    private int getSpanCount() {
        // A single integer resource feeds the adapter, the layout manager and the decoration, so
        // all three agree on the number of columns.
        return getResources().getInteger(R.integer.grid_span_count);
    }
}
