/*
 * Finds the launcher activity through the package manager's launch intent rather than by a fixed
 * class. It then follows the intent the splash started, and waits on the main looper until the
 * template grid has rows. It prints the title, the banner state, the pages with the checked one
 * marked, and every grid row.
 */
package de.minenor.picallycalendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import de.minenor.picallycalendar.model.Template;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test suite): starts the photo-service replacement,
 * launches the app's launcher activity under Robolectric, lets the splash run into the main screen
 * and prints what that screen shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The shared service is already running because the AppTestBase constructor started it;
        // this line only reports its address.
        System.out.println("photo service replacement at " + photoService().url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs the activity through create, start and resume, which starts the splash's logo
        // animation.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("launched " + splash.getClass().getSimpleName());
        // waitFor advances the main looper's clock, so the splash animation can run to its end and
        // finish the activity.
        waitFor(splash::isFinishing);

        // The main screen is built from the intent the splash actually started, not from a fresh
        // one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The grid gains children only after the templates have arrived and been bound.
        waitFor(() -> grid.getChildCount() > 0);
        System.out.println("main screen: " + main.getTitle() + (main.adView.getVisibility() == View.VISIBLE ? ", ad banner shown" : ""));
        Menu navigation = main.navigation.getMenu();
        StringBuilder pages = new StringBuilder("pages:");
        for (int i = 0; i < navigation.size(); i++) {
            // A "*" follows the title of the checked page.
            pages.append(' ').append(navigation.getItem(i).getTitle()).append(navigation.getItem(i).isChecked() ? "*" : "");
        }
        System.out.println(pages);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each position is bound into a new holder, not read from the visible children, so
            // rows outside the screen are printed too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            // Template cells carry their Template as the tag of the clickable view. Any other row
            // is treated as a TextView and printed only when its text is non-empty.
            Object tag = holder.itemView.findViewById(R.id.clickable) == null ? null
                    : holder.itemView.findViewById(R.id.clickable).getTag();
            if (tag instanceof Template) {
                Template template = (Template) tag;
                System.out.println("  - " + template.getTitle() + " (" + template.getOrientation()
                        + (template.getCropAspectRatio().isEmpty() ? ", no photo" : ", photo " + template.getCropAspectRatio()) + ")");
            } else if (((TextView) holder.itemView).getText().length() > 0) {
                System.out.println(((TextView) holder.itemView).getText());
            }
        }
    }
}
