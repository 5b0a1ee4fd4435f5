package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import io.sydarix.data.folders.FolderRealm;
import io.sydarix.data.widgets.WidgetRealm;
import io.sydarix.data.workouts.WorkoutRealm;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Reads and writes the profile dashboard's widgets, the template folders and the workouts whose
 * cached values are out of date, all in one local store. The variant tells which of the app's
 * instances this is (1 for the personal-record worker, 2 for the injected one); every instance
 * serves every member.
 */
public final class WidgetRepository {
    public final LocalStore localStore;
    public final byte variant;
    /** Writes queued to run after the current work, not at once. */
    public final WriteChannel dataChannel;

    public WidgetRepository(LocalStore localStore, byte variant) {
        this.localStore = localStore;
        this.variant = variant;
        this.dataChannel = new WriteChannel(localStore);
    }

    // ------------------------------------------------------------------ widgets

    /** The visible widgets, in their stored order. */
    public List<Widget> getWidgets() {
        ArrayList<Widget> widgets = new ArrayList<>();
        for (Object realm : localStore.query(WidgetRealm.class, "isHidden == $0", false).sortBy("index", SortOrder.ASCENDING).findAll()) {
            widgets.add(toWidget((WidgetRealm) realm));
        }
        return widgets;
    }

    /** The widget with this id, hidden or not, or null. */
    public Widget findWidget(String id) {
        WidgetRealm realm = (WidgetRealm) localStore.query(WidgetRealm.class, "id == $0", id).first().find();
        return realm != null ? toWidget(realm) : null;
    }

    /** Writes the widgets by id (new ids get a row) and renumbers the visible ones. */
    public static void saveWidgets(WidgetRepository repository, Widget[] widgets) {
        repository.localStore.write(new RealmActionFunction(widgets, repository, (byte) 7));
    }

    /** Saves new widgets after the visible ones, in the order given. */
    public static void add(WidgetRepository repository, Widget[] widgets) {
        int next = repository.getWidgets().size();
        Widget[] placed = new Widget[widgets.length];
        for (int i = 0; i < widgets.length; i++) {
            // mask 20 keeps the parameters and the hidden flag and takes the new index
            placed[i] = Widget.copy(widgets[i], null, next + i, 20);
        }
        saveWidgets(repository, placed);
    }

    private static Widget toWidget(WidgetRealm realm) {
        String type = realm.getType();
        CardCategory category = null;
        for (CardCategory value : CardCategory.values()) {
            if (value.name().equals(type)) category = value;
        }
        String json = realm.getParameters();
        WidgetRealm.Parameters stored = json != null ? new Gson().fromJson(json, WidgetRealm.Parameters.class) : null;
        ExerciseReference parameters = stored != null
                ? new ExerciseReference(stored.getExerciseId(), stored.getChartType(), stored.getShowTrendLine())
                : new ExerciseReference(null, null, null);
        Date created = realm.getCreated() != null ? InstantDates.toDate(realm.getCreated()) : null;
        return new Widget(realm.getId(), category, parameters, realm.getIndex(), realm.isHidden(), created);
    }

    // ------------------------------------------------------------------ folders

    /** The visible folders by index. */
    public List<Folder> folders() {
        ArrayList<Folder> folders = new ArrayList<>();
        for (Object realm : localStore.query(FolderRealm.class, "isHidden == $0", false).sortBy("index", SortOrder.ASCENDING).findAll()) {
            folders.add(toFolder((FolderRealm) realm));
        }
        return folders;
    }

    public Folder findFolder(String id) {
        FolderRealm realm = (FolderRealm) localStore.query(FolderRealm.class, "id == $0", id).first().find();
        return realm != null ? toFolder(realm) : null;
    }

    public static void save(WidgetRepository repository, Folder folder) {
        ArrayList<Folder> folders = new ArrayList<>();
        folders.add(folder);
        replaceFolders(repository, folders);
    }

    /** Writes each folder over the stored one with its id (or as a new one) in one write. */
    public static void replaceFolders(WidgetRepository repository, List<Folder> folders) {
        LocalStore store = repository.localStore;
        store.write(new Function1() {
            @Override
            public Object invoke(Object transaction) {
                for (Folder folder : folders) {
                    FolderRealm realm = (FolderRealm) store.query(FolderRealm.class, "id == $0", folder.id).first().find();
                    if (realm == null) {
                        realm = (FolderRealm) LocalStore.insert(store, new FolderRealm(folder.id));
                    }
                    realm.update(folder);
                    realm.setTemplates(store, folder.templateIds);
                    realm.set_lastChanged(InstantDates.toInstant(new Date()));
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /** Stores the default folder ("my-templates") when there is none yet. */
    public void refresh() {
        if (findFolder(Folder.defaultFolder.id) == null) {
            save(this, Folder.defaultFolder);
        }
    }

    private Folder toFolder(FolderRealm realm) {
        ArrayList<String> templateIds = new ArrayList<>();
        for (WorkoutRealm template : realm.getTemplate()) {
            templateIds.add(template.getId());
        }
        Date created = realm.get_created() != null ? InstantDates.toDate(realm.get_created()) : null;
        return new Folder(realm.getId(), new LinkedHashMap<>(realm.get_nameDictionary()), realm.getIndex(), realm.getCollapsed(),
                realm.isHidden(), realm.isGlobal(), created, templateIds);
    }

    // ------------------------------------------------------------------ workouts

    /**
     * Finished workouts whose cached values predate their last change, each with its stored row.
     */
    public List<Pair<Workout, WorkoutRealm>> dirtyWorkouts() {
        ArrayList<Pair<Workout, WorkoutRealm>> workouts = new ArrayList<>();
        for (Object realm : localStore.query(WorkoutRealm.class,
                "logType == $0 AND inProgress == $1 AND backup == nil AND endDate != nil AND (lastCacheChanged == nil OR lastCacheChanged != lastChanged)",
                "WORKOUT", false).findAll()) {
            workouts.add(new Pair<>(MiscUtilKt.toWorkoutDefault((WorkoutRealm) realm), (WorkoutRealm) realm));
        }
        return workouts;
    }

    /** Runs queued writes on the main thread after what runs now. */
    public static final class WriteChannel {
        private final LocalStore store;
        private final Handler handler = new Handler(Looper.getMainLooper());

        WriteChannel(LocalStore store) {
            this.store = store;
        }

        public void enqueue(Function1 write) {
            handler.post(() -> store.write(write));
        }
    }
}
