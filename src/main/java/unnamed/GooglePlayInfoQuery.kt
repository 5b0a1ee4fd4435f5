package unnamed

/** Asks the store about the user's plans; UpgradeViewModel takes one but calls none of its members. */
interface GooglePlayInfoQuery
