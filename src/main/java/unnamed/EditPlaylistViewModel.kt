package unnamed

/** The edit-fields dialog's view model; the dialog only checks whether one is set (no members are read). */
class EditPlaylistViewModel : BaseViewModel()
