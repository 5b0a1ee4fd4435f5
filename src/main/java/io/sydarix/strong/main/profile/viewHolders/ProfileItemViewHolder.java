/*
 * Profile header row. bind() fills in the name, completed-workout count and badge, loads the
 * user's avatar through Picasso as a circle, and makes a tap on the avatar open a popup whose
 * choices go to the WidgetAdapter.AvatarCallback. The avatar load tries the local cache before the
 * network, and the popup offers deletion only while the user has an avatar.
 */
package io.sydarix.strong.main.profile.viewHolders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.sydarix.strong.R;
import io.sydarix.strong.data.db.RealmDB;
import io.sydarix.strong.data.models.realm.User;
import io.sydarix.strong.main.profile.widgets.WidgetAdapter;
import io.sydarix.strong.ui.popup.StrongPopupMenu;
import io.sydarix.strong.util.CircleTransform;

public class ProfileItemViewHolder extends RecyclerView.ViewHolder {

    public TextView usernameField;
    public TextView numberOfWorkoutsField;
    public ImageView badge;
    public ImageView avatar;

    public ProfileItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_list_item, parent, false));
        usernameField = itemView.findViewById(R.id.profile_username);
        numberOfWorkoutsField = itemView.findViewById(R.id.profile_number_of_workouts);
        badge = itemView.findViewById(R.id.profile_badge);
        avatar = itemView.findViewById(R.id.profile_image);
    }

    public void bind(User user, RealmDB realmDB, WidgetAdapter.AvatarCallback callback) {
        usernameField.setText(user.getDisplayName());
        // The count covers every completed workout in RealmDB, not the User object; it is passed
        // twice so the plural form and the number agree, e.g. 1 selects the singular string and
        // prints 1.
        int numberOfWorkouts = realmDB.getCompletedWorkouts().size();
        numberOfWorkoutsField.setText(itemView.getContext().getResources().getQuantityString(R.plurals.all__number_of_workouts, numberOfWorkouts, numberOfWorkouts));
        user.getUserBadge().initImageView(badge);
        if (user.getAvatar() != null) {
            // Try the cached image first, then fall back to the network
            Picasso.get()
                    .load(user.getAvatar())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .transform(new CircleTransform())
                    .fit()
                    .into(avatar, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        // Reached when the offline load fails, e.g. when the image is not cached
                        // yet. The retry drops the OFFLINE policy so Picasso may download the
                        // image, and a second failure is ignored, leaving the view as it was.
                        @Override
                        public void onError(Exception e) {
                            Picasso.get()
                                    .load(user.getAvatar())
                                    .transform(new CircleTransform())
                                    .fit()
                                    .into(avatar, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                        }
                    });
        }

        // A new listener replaces any listener set by an earlier bind, so a recycled row acts on
        // the latest user and callback.
        this.avatar.setOnClickListener(view -> {
            StrongPopupMenu popup = new StrongPopupMenu(itemView.getContext(), view);
            popup.inflate(R.menu.menu_profile_avatar);
            popup.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.delete_avatar) {
                    callback.deleteAvatar();
                } else if (itemId == R.id.update_avatar) {
                    callback.pickPhoto();
                }
                // Returning true marks the menu click as handled for every item.
                return true;
            });
            // Checked at tap time against the user captured at bind, so a user without an avatar
            // sees only the update choice.
            if (user.getAvatar() == null) {
                popup.getMenu().removeItem(R.id.delete_avatar);
            }
            popup.show();
        });
    }
}
