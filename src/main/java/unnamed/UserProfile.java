/*
 * Immutable user profile value with name, log counts, statistics date, avatar, badge and
 * email-verified flag. equals, hashCode and toString cover all seven fields, and hashCode uses the
 * same fields equals compares, so equal profiles hash alike.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;

public final class UserProfile extends AbstractUserBadge {

    public final String name;

    public final int completedLogs;

    public final int incompleteLogs;

    public final Date statisticsDate;

    public final String avatar;

    public final UserBadge userBadge;

    public final boolean emailVerified;

    public UserProfile(
            String name,
            int completedLogs,
            int incompleteLogs,
            Date statisticsDate,
            String avatar,
            UserBadge userBadge,
            boolean emailVerified
    ) {
        super("User");
        // A null badge fails here; a null name is accepted but makes equals and hashCode throw
        // NullPointerException.
        Objects.requireNonNull(userBadge);
        this.name = name;
        this.completedLogs = completedLogs;
        this.incompleteLogs = incompleteLogs;
        this.statisticsDate = statisticsDate;
        this.avatar = avatar;
        this.userBadge = userBadge;
        this.emailVerified = emailVerified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserProfile)) {
            return false;
        } else {
            UserProfile other2 = (UserProfile) other;
            // Date and avatar may be null and are compared through Objects2.areEqual; the badge is
            // compared by identity.
            return this.name.equals(other2.name) &&
                    this.completedLogs == other2.completedLogs &&
                    this.incompleteLogs == other2.incompleteLogs &&
                    Objects2.areEqual(this.statisticsDate, other2.statisticsDate) &&
                    Objects2.areEqual(this.avatar, other2.avatar) &&
                    this.userBadge == other2.userBadge &&
                    this.emailVerified == other2.emailVerified;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order from name's hash times 31, through StringBuilders.hashWithInt
        // for both counts; a null date or avatar adds 0.
        int result = StringBuilders.hashWithInt(
                this.incompleteLogs,
                StringBuilders.hashWithInt(this.completedLogs, this.name.hashCode() * 31, 31),
                31
        );
        result = (result + (this.statisticsDate == null ? 0 : this.statisticsDate.hashCode())) * 31;
        result = (result + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.emailVerified) + ((this.userBadge.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        // The flag and the closing parenthesis go to appendAndBuild, e.g. ending "...,
        // emailVerified=true)".
        return StringBuilders.appendAndBuild(
                new StringBuilder("User(name=").append(this.name)
                        .append(", completedLogs=")
                        .append(this.completedLogs)
                        .append(", incompleteLogs=")
                        .append(this.incompleteLogs)
                        .append(", statisticsDate=")
                        .append(this.statisticsDate)
                        .append(", avatar=")
                        .append(this.avatar)
                        .append(", userBadge=")
                        .append(this.userBadge)
                        .append(", emailVerified="),
                this.emailVerified,
                ")"
        );
    }
}
