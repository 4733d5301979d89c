package unnamed;

import android.content.Context;

import java.util.HashSet;

/**
 * The built-in pictures (assets) to choose from: a tapped one goes to the loader as
 * "assets://path" (SwitchCallback.onRoleClick, kind 16); pictures outside ALLOWED_ASSETS need VIP.
 */
public class AssetPicker {
    /** The built-in pictures free for everyone; when empty, every picture is. */
    public static final HashSet<String> ALLOWED_ASSETS = new HashSet<>();

    private final Context context;
    /** Takes the chosen picture; without one a tap does nothing. */
    public AssetSelectCallback loader;

    /**
     * loader may be null, or be replaced later through the public field.
     */
    public AssetPicker(Context context, AssetSelectCallback loader) {
        this.context = context;
        this.loader = loader;
    }

    public Context getContext() {
        return context;
    }
}
