package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Answer of a template-folder dialog (MenuClickHandler): kind 0 gets the delete confirmation (Boolean), kind 1 the
 * folder's new name (String), for the folder with id folderId.
 */
public final class RoutineActionCallback implements Function1 {
    public final TemplateListFragment fragment;
    public final String folderId;
    public final byte kind;

    public RoutineActionCallback(TemplateListFragment fragment, String folderId, byte kind) {
        this.fragment = fragment;
        this.folderId = folderId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object answer) {
        TemplatesViewModel viewModel = fragment.getViewModel();
        WorkoutRepository templates = (WorkoutRepository) viewModel.getDatabase();
        WidgetRepository folders = viewModel.getWorkoutRepo();
        // Kind 2 renames the template (folderId holds its id).
        if (kind == 2) {
            templates.updateTemplateName(folderId, (String) answer);
            return Unit.INSTANCE;
        }
        Folder folder = folders.findFolder(folderId);
        if (kind == 1) {
            // the new name under "custom", as a new folder's (mask 253 keeps all but the name)
            WidgetRepository.save(folders, Folder.copy(folder, Collections.singletonMap("custom", (String) answer), 0, false, null, 253));
        } else if ((Boolean) answer) {
            // delete with its templates: the folder is hidden (mask 239), as a deleted folder reaches the server, and each template deleted
            for (String templateId : folder.templateIds) templates.deleteTemplate(templateId);
            WidgetRepository.save(folders, Folder.copy(folder, null, 0, false, null, 239));
        } else {
            // delete and keep its templates: they move to My Templates
            Folder mine = folders.findFolder(Folder.defaultFolder.id);
            ArrayList<Folder> changed = new ArrayList<>();
            changed.add(Folder.copy(folder, null, 0, false, Collections.emptyList(), 111));
            changed.add(Folder.copy(mine, null, 0, false, CollectionsKt.plus(mine.templateIds, folder.templateIds), 127));
            WidgetRepository.replaceFolders(folders, changed);
        }
        viewModel.loadTemplates();
        return Unit.INSTANCE;
    }
}
