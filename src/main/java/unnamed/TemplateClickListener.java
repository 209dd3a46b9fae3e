/*
 * Handles a tap on a template item. It marks the template selected in the adapter, drops the
 * sticky photo and download-state events, and then posts the chosen template as a sticky event.
 */
package unnamed;

import android.view.View;

import de.minenor.picallycalendar.adapter.TemplateAdapter;
import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;
import de.minenor.picallycalendar.events.PhotoUpdatedEvent;
import de.minenor.picallycalendar.events.TemplateUpdatedEvent;
import de.minenor.picallycalendar.model.Template;

import org.greenrobot.eventbus.EventBus;

public final class TemplateClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;

    public TemplateClickListener(final TemplateAdapter pAdapter) {
        this.adapter = pAdapter;
    }

    @Override
    public final void onClick(View pView) {
        // Views whose tag is not a Template, including a null tag, are ignored.
        if (!(pView.getTag() instanceof Template)) {
            return;
        }
        final Template template = (Template) pView.getTag();
        TemplateAdapter.setSelectedIndex(adapter, TemplateAdapter.getPosition(adapter, template));
        // Removing these first keeps subscribers that register later from getting a photo or
        // download state left over from the previous template.
        EventBus.getDefault().removeStickyEvent(PhotoUpdatedEvent.class);
        EventBus.getDefault().removeStickyEvent(DownloadStateUpdatedEvent.class);
        EventBus.getDefault().postSticky(
                TemplateUpdatedEvent.builder().template(template).build());
    }
}
