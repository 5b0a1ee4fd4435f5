package unnamed;

import kotlin.Unit;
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
        // Kind 2 renames the template (folderId holds its id); no caller shows a folder rename or delete in this version's repository.
        if (kind == 2) ((WorkoutRepository) fragment.getViewModel().getDatabase()).updateTemplateName(folderId, (String) answer);
        return Unit.INSTANCE;
    }
}
