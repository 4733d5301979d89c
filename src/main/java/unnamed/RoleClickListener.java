package unnamed;

import android.view.View;

/** A game role of a role list was tapped. */
public interface RoleClickListener {
    void onRoleClick(Object role, View view, int position);
}
