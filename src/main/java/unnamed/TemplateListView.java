/*
 * Screen for the template list: it shows progress while loading and then the loaded templates.
 */
package unnamed;

import de.minenor.picallycalendar.base.BaseView;
import de.minenor.picallycalendar.model.Template;

import java.util.List;

public interface TemplateListView extends BaseView {
    void showItems(List<Template> pItems);

    void showProgress();
}
