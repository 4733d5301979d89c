/*
 * Holds typed references to the root of an inflated layout and 44 of its descendant views, so a
 * caller can reach each one through a final field instead of searching the tree each time. The two
 * inflate overloads build the view tree from the layout resource and hand the root to bind; bind
 * can also be used on a tree inflated elsewhere. bind performs the 44 lookups in a fixed order,
 * nesting each behind a null check, and passes all references to the private constructor only when
 * every one succeeds. On the first failed lookup it throws, naming the resource ID that was not
 * found.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Immutable: every field is final and set once in the constructor, and there are no setters. A
 * binding therefore stays tied to the tree it was built from, and inflating again gives a new
 * binding instead of updating this one.
 */
public final class FragmentMainProfileBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the very view passed to bind, cast to RelativeLayout only after
     * all 44 child lookups succeed. A root of another class therefore gets through every search
     * and then fails with ClassCastException at the constructor call.
     */
    private final RelativeLayout rootView;

    /**
     * The first ID bind searches for, so its absence is reported before any other missing view.
     */
    public final FrameLayout aboutLayout;

    public final LinearLayout bakWidgetLayout;

    public final ImageView bg1Img;

    /**
     * Also a RelativeLayout, but a separate descendant found by its own ID; it is never the object
     * getRoot returns, which comes only from casting the view handed to bind.
     */
    public final RelativeLayout bootLayout;

    public final LinearLayout checkUpdateLayout;

    public final TextView clickLoginTv;

    public final LinearLayout debugLogLayout;

    public final LinearLayout editModeWidgetLayout;

    public final TextView editModeWidgetTipTv;

    /**
     * Typed only as View because bind stores this lookup's result without a cast. The view
     * carrying this ID may be of any class, and callers get only View methods unless they cast it
     * themselves.
     */
    public final View emptyLayout;

    public final TextView expiryTimeTailTv;

    public final TextView expiryTimeTv;

    public final FrameLayout faqLayout;

    public final LinearLayout feedbackQqGroupLayout;

    public final LinearLayout forceRefreshLayout;

    public final ImageView foreverBootCloseImg;

    public final TextView foreverBootEntryTv;

    public final LinearLayout foreverBootLayout;

    public final ImageView foreverVipInsigniaImg;

    public final FrameLayout foreverVipLayout;

    public final TextView foreverVipLevelTitleTv;

    /**
     * Held as Button, unlike renewalBtn, so the cast in bind rejects a plain TextView carrying
     * this ID.
     */
    public final Button goToSeeSeeBtn;

    /**
     * A Material Components card. bind casts to MaterialCardView, so the view with this ID must be
     * that class or a subclass, or bind fails with ClassCastException.
     */
    public final MaterialCardView headCardView;

    public final LinearLayout ignoringBatteryOptimizationsLayout;

    /**
     * Comes from the konfetti library imported above. bind casts the lookup result to
     * KonfettiView, so that library must be on the class path at run time and the view with this
     * ID must be of that class.
     */
    public final KonfettiView konfettiView;

    public final LinearLayout loggedLayout;

    public final TextView memberBenefitsTv;

    public final FrameLayout monthVipLayout;

    public final LinearLayout noLoginLayout;

    public final LinearLayout profileAccountLayout;

    public final TextView profileAccountTv;

    public final ImageView profileHeadImg;

    public final TextView profileNameTv;

    public final FrameLayout purchaseLayout;

    public final FrameLayout readVipFeatDocLayout;

    /**
     * Held as TextView, so the view with this ID may be a plain TextView or any subclass such as
     * Button, which extends TextView. Only TextView methods are available without a further cast.
     */
    public final TextView renewalBtn;

    public final ImageView settingImg;

    public final FrameLayout shareAppLayout;

    public final FrameLayout topBarLayout;

    public final LinearLayout topLayout;

    public final FrameLayout updateLogLayout;

    public final TextView versionInfoTv;

    public final FrameLayout vipCardLayout;

    /**
     * The last ID bind searches for, so it is reported as missing only when every other view is
     * present.
     */
    public final LinearLayout wxMpLayout;

    /**
     * Private, so every instance comes from bind, which calls it only after each of the 44 child
     * lookups has returned non-null. The constructor itself checks nothing and only stores the 45
     * references, so its parameter order must match the argument order at the call in bind.
     */
    private FragmentMainProfileBinding(RelativeLayout rootView, FrameLayout aboutLayout,
            LinearLayout bakWidgetLayout, ImageView bg1Img, RelativeLayout bootLayout,
            LinearLayout checkUpdateLayout, TextView clickLoginTv, LinearLayout debugLogLayout,
            LinearLayout editModeWidgetLayout, TextView editModeWidgetTipTv, View emptyLayout,
            TextView expiryTimeTailTv, TextView expiryTimeTv, FrameLayout faqLayout,
            LinearLayout feedbackQqGroupLayout, LinearLayout forceRefreshLayout,
            ImageView foreverBootCloseImg, TextView foreverBootEntryTv,
            LinearLayout foreverBootLayout, ImageView foreverVipInsigniaImg,
            FrameLayout foreverVipLayout, TextView foreverVipLevelTitleTv, Button goToSeeSeeBtn,
            MaterialCardView headCardView, LinearLayout ignoringBatteryOptimizationsLayout,
            KonfettiView konfettiView, LinearLayout loggedLayout, TextView memberBenefitsTv,
            FrameLayout monthVipLayout, LinearLayout noLoginLayout,
            LinearLayout profileAccountLayout, TextView profileAccountTv, ImageView profileHeadImg,
            TextView profileNameTv, FrameLayout purchaseLayout, FrameLayout readVipFeatDocLayout,
            TextView renewalBtn, ImageView settingImg, FrameLayout shareAppLayout,
            FrameLayout topBarLayout, LinearLayout topLayout, FrameLayout updateLogLayout,
            TextView versionInfoTv, FrameLayout vipCardLayout, LinearLayout wxMpLayout) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.bakWidgetLayout = bakWidgetLayout;
        this.bg1Img = bg1Img;
        this.bootLayout = bootLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.clickLoginTv = clickLoginTv;
        this.debugLogLayout = debugLogLayout;
        this.editModeWidgetLayout = editModeWidgetLayout;
        this.editModeWidgetTipTv = editModeWidgetTipTv;
        this.emptyLayout = emptyLayout;
        this.expiryTimeTailTv = expiryTimeTailTv;
        this.expiryTimeTv = expiryTimeTv;
        this.faqLayout = faqLayout;
        this.feedbackQqGroupLayout = feedbackQqGroupLayout;
        this.forceRefreshLayout = forceRefreshLayout;
        this.foreverBootCloseImg = foreverBootCloseImg;
        this.foreverBootEntryTv = foreverBootEntryTv;
        this.foreverBootLayout = foreverBootLayout;
        this.foreverVipInsigniaImg = foreverVipInsigniaImg;
        this.foreverVipLayout = foreverVipLayout;
        this.foreverVipLevelTitleTv = foreverVipLevelTitleTv;
        this.goToSeeSeeBtn = goToSeeSeeBtn;
        this.headCardView = headCardView;
        this.ignoringBatteryOptimizationsLayout = ignoringBatteryOptimizationsLayout;
        this.konfettiView = konfettiView;
        this.loggedLayout = loggedLayout;
        this.memberBenefitsTv = memberBenefitsTv;
        this.monthVipLayout = monthVipLayout;
        this.noLoginLayout = noLoginLayout;
        this.profileAccountLayout = profileAccountLayout;
        this.profileAccountTv = profileAccountTv;
        this.profileHeadImg = profileHeadImg;
        this.profileNameTv = profileNameTv;
        this.purchaseLayout = purchaseLayout;
        this.readVipFeatDocLayout = readVipFeatDocLayout;
        this.renewalBtn = renewalBtn;
        this.settingImg = settingImg;
        this.shareAppLayout = shareAppLayout;
        this.topBarLayout = topBarLayout;
        this.topLayout = topLayout;
        this.updateLogLayout = updateLogLayout;
        this.versionInfoTv = versionInfoTv;
        this.vipCardLayout = vipCardLayout;
        this.wxMpLayout = wxMpLayout;
    }

    /**
     * Required by ViewBinding. The covariant RelativeLayout return type lets callers use
     * layout-specific methods without casting, and the same object comes back on every call.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent to build LayoutParams for the root,
     * and the root's layout attributes from the resource are not turned into params. The caller
     * must add the root to a parent itself for it to be displayed.
     */
    public static FragmentMainProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and parent
     * null, parent.addView throws NullPointerException before bind runs. When parent is given but
     * not attached to, it only supplies LayoutParams for the root.
     */
    public static FragmentMainProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than
        // parent, which is what bind needs to cast to RelativeLayout. Attaching, when asked for,
        // is done by the addView call below.
        View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
        if (attachToParent) {
            // Because parent was also handed to inflate, the root already carries LayoutParams
            // built from its layout attributes, and addView keeps them. The returned binding's
            // root is the same view now held by parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a RelativeLayout and whose descendants carry the 44 IDs
     * below, whether it came from inflate or was inflated elsewhere. It only finds and casts views
     * and changes none, so calling it twice on the same root gives two bindings that hold the same
     * view objects.
     */
    public static FragmentMainProfileBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, because each step assigns it before
        // searching. When a search returns null and the nested ifs fall through to the throw, id
        // names exactly the view that was not found.
        int id;
        // Lookups run in alphabetical order of field name, from about_layout to wx_mp_layout, and
        // stop at the first miss, so this order decides which ID is reported when several are
        // absent. If both faq_layout (the 13th lookup) and top_layout (the 40th) are missing, only
        // faq_layout appears in the message and top_layout is never searched.
        id = R.id.about_layout;
        // findChildViewById searches rootView's descendants and returns null when none carries the
        // ID. If a view with the ID exists but is of another class, the cast throws
        // ClassCastException instead of the NullPointerException below, and id is never reported.
        FrameLayout aboutLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.about_layout);
        if (aboutLayout != null) {
            id = R.id.bak_widget_layout;
            // If more than one descendant carries an ID, the search returns whichever it reaches
            // first, so the field refers to just one of them.
            LinearLayout bakWidgetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bak_widget_layout);
            if (bakWidgetLayout != null) {
                // Each step repeats the same pattern: assign id, search, cast, and go one level
                // deeper only on a non-null result. Adding a view means adding another level here,
                // a field, a constructor parameter and an argument in the matching position.
                id = R.id.bg_1_img;
                ImageView bg1Img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bg_1_img);
                if (bg1Img != null) {
                    // Found by ID like any other child; being a RelativeLayout does not make it
                    // the binding's root.
                    id = R.id.boot_layout;
                    RelativeLayout bootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.boot_layout);
                    if (bootLayout != null) {
                        id = R.id.check_update_layout;
                        LinearLayout checkUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.check_update_layout);
                        if (checkUpdateLayout != null) {
                            id = R.id.click_login_tv;
                            TextView clickLoginTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.click_login_tv);
                            if (clickLoginTv != null) {
                                id = R.id.debug_log_layout;
                                LinearLayout debugLogLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.debug_log_layout);
                                if (debugLogLayout != null) {
                                    id = R.id.edit_mode_widget_layout;
                                    LinearLayout editModeWidgetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.edit_mode_widget_layout);
                                    if (editModeWidgetLayout != null) {
                                        id = R.id.edit_mode_widget_tip_tv;
                                        TextView editModeWidgetTipTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_mode_widget_tip_tv);
                                        if (editModeWidgetTipTv != null) {
                                            // No cast follows this search, so this step can fail
                                            // only when the ID is absent, never because the view
                                            // is of an unexpected class.
                                            id = R.id.empty_layout;
                                            View emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
                                            if (emptyLayout != null) {
                                                // expiry_time_tail_tv is searched before
                                                // expiry_time_tv because "expiryTimeTailTv" sorts
                                                // before "expiryTimeTv". The two lookups are
                                                // independent, and either one missing stops the
                                                // chain.
                                                id = R.id.expiry_time_tail_tv;
                                                TextView expiryTimeTailTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiry_time_tail_tv);
                                                if (expiryTimeTailTv != null) {
                                                    id = R.id.expiry_time_tv;
                                                    TextView expiryTimeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.expiry_time_tv);
                                                    if (expiryTimeTv != null) {
                                                        id = R.id.faq_layout;
                                                        FrameLayout faqLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.faq_layout);
                                                        if (faqLayout != null) {
                                                            id = R.id.feedback_qq_group_layout;
                                                            LinearLayout feedbackQqGroupLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.feedback_qq_group_layout);
                                                            if (feedbackQqGroupLayout != null) {
                                                                id = R.id.force_refresh_layout;
                                                                LinearLayout forceRefreshLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.force_refresh_layout);
                                                                if (forceRefreshLayout != null) {
                                                                    // Worked case: if this 16th search returns null, id
                                                                    // already equals R.id.forever_boot_close_img.
                                                                    // Control then skips the 28 deeper levels, and the
                                                                    // message names this ID even though the 15 views
                                                                    // found before it, such as faq_layout, were present.
                                                                    id = R.id.forever_boot_close_img;
                                                                    ImageView foreverBootCloseImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.forever_boot_close_img);
                                                                    if (foreverBootCloseImg != null) {
                                                                        id = R.id.forever_boot_entry_tv;
                                                                        TextView foreverBootEntryTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.forever_boot_entry_tv);
                                                                        if (foreverBootEntryTv != null) {
                                                                            // Searched after forever_boot_close_img and
                                                                            // forever_boot_entry_tv only because of alphabetical
                                                                            // order. The lookups do not depend on one another's
                                                                            // results beyond the null check.
                                                                            id = R.id.forever_boot_layout;
                                                                            LinearLayout foreverBootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.forever_boot_layout);
                                                                            if (foreverBootLayout != null) {
                                                                                id = R.id.forever_vip_insignia_img;
                                                                                ImageView foreverVipInsigniaImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.forever_vip_insignia_img);
                                                                                if (foreverVipInsigniaImg != null) {
                                                                                    id = R.id.forever_vip_layout;
                                                                                    FrameLayout foreverVipLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.forever_vip_layout);
                                                                                    if (foreverVipLayout != null) {
                                                                                        id = R.id.forever_vip_level_title_tv;
                                                                                        TextView foreverVipLevelTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.forever_vip_level_title_tv);
                                                                                        if (foreverVipLevelTitleTv != null) {
                                                                                            // The cast to Button matches the goToSeeSeeBtn field
                                                                                            // type; a TextView carrying this ID would pass the
                                                                                            // search but fail the cast.
                                                                                            id = R.id.go_to_see_see_btn;
                                                                                            Button goToSeeSeeBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.go_to_see_see_btn);
                                                                                            if (goToSeeSeeBtn != null) {
                                                                                                id = R.id.head_card_view;
                                                                                                MaterialCardView headCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.head_card_view);
                                                                                                if (headCardView != null) {
                                                                                                    id = R.id.ignoring_battery_optimizations_layout;
                                                                                                    LinearLayout ignoringBatteryOptimizationsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ignoring_battery_optimizations_layout);
                                                                                                    if (ignoringBatteryOptimizationsLayout != null) {
                                                                                                        id = R.id.konfetti_view;
                                                                                                        // The only lookup cast to a class from the konfetti
                                                                                                        // library; a class mismatch here throws before any
                                                                                                        // later view is searched.
                                                                                                        KonfettiView konfettiView = (KonfettiView) ViewBindings.findChildViewById(rootView, R.id.konfetti_view);
                                                                                                        if (konfettiView != null) {
                                                                                                            id = R.id.logged_layout;
                                                                                                            LinearLayout loggedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.logged_layout);
                                                                                                            if (loggedLayout != null) {
                                                                                                                id = R.id.member_benefits_tv;
                                                                                                                TextView memberBenefitsTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.member_benefits_tv);
                                                                                                                if (memberBenefitsTv != null) {
                                                                                                                    id = R.id.month_vip_layout;
                                                                                                                    FrameLayout monthVipLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.month_vip_layout);
                                                                                                                    if (monthVipLayout != null) {
                                                                                                                        // no_login_layout and logged_layout (the 26th
                                                                                                                        // lookup) are both required, so the binding cannot
                                                                                                                        // be built unless both are present in the tree at
                                                                                                                        // once.
                                                                                                                        id = R.id.no_login_layout;
                                                                                                                        LinearLayout noLoginLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.no_login_layout);
                                                                                                                        if (noLoginLayout != null) {
                                                                                                                            // profile_account_layout and profile_account_tv are
                                                                                                                            // separate IDs searched in turn; finding one says
                                                                                                                            // nothing about whether the other is present.
                                                                                                                            id = R.id.profile_account_layout;
                                                                                                                            LinearLayout profileAccountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.profile_account_layout);
                                                                                                                            if (profileAccountLayout != null) {
                                                                                                                                id = R.id.profile_account_tv;
                                                                                                                                TextView profileAccountTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_account_tv);
                                                                                                                                if (profileAccountTv != null) {
                                                                                                                                    id = R.id.profile_head_img;
                                                                                                                                    ImageView profileHeadImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.profile_head_img);
                                                                                                                                    if (profileHeadImg != null) {
                                                                                                                                        id = R.id.profile_name_tv;
                                                                                                                                        TextView profileNameTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_name_tv);
                                                                                                                                        if (profileNameTv != null) {
                                                                                                                                            id = R.id.purchase_layout;
                                                                                                                                            FrameLayout purchaseLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.purchase_layout);
                                                                                                                                            if (purchaseLayout != null) {
                                                                                                                                                id = R.id.read_vip_feat_doc_layout;
                                                                                                                                                FrameLayout readVipFeatDocLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.read_vip_feat_doc_layout);
                                                                                                                                                if (readVipFeatDocLayout != null) {
                                                                                                                                                    // renewal_btn is cast to TextView, not Button,
                                                                                                                                                    // matching its field; a Button carrying this ID also
                                                                                                                                                    // passes because Button extends TextView.
                                                                                                                                                    id = R.id.renewal_btn;
                                                                                                                                                    TextView renewalBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.renewal_btn);
                                                                                                                                                    if (renewalBtn != null) {
                                                                                                                                                        id = R.id.setting_img;
                                                                                                                                                        ImageView settingImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.setting_img);
                                                                                                                                                        if (settingImg != null) {
                                                                                                                                                            id = R.id.share_app_layout;
                                                                                                                                                            FrameLayout shareAppLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.share_app_layout);
                                                                                                                                                            if (shareAppLayout != null) {
                                                                                                                                                                // If only top_bar_layout, the 39th lookup, is
                                                                                                                                                                // missing, 38 lookups have succeeded and their
                                                                                                                                                                // results are dropped when the exception is thrown.
                                                                                                                                                                // Nothing from a failed bind reaches the caller.
                                                                                                                                                                id = R.id.top_bar_layout;
                                                                                                                                                                FrameLayout topBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.top_bar_layout);
                                                                                                                                                                if (topBarLayout != null) {
                                                                                                                                                                    id = R.id.top_layout;
                                                                                                                                                                    LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_layout);
                                                                                                                                                                    if (topLayout != null) {
                                                                                                                                                                        id = R.id.update_log_layout;
                                                                                                                                                                        FrameLayout updateLogLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.update_log_layout);
                                                                                                                                                                        if (updateLogLayout != null) {
                                                                                                                                                                            id = R.id.version_info_tv;
                                                                                                                                                                            TextView versionInfoTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.version_info_tv);
                                                                                                                                                                            if (versionInfoTv != null) {
                                                                                                                                                                                id = R.id.vip_card_layout;
                                                                                                                                                                                FrameLayout vipCardLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.vip_card_layout);
                                                                                                                                                                                if (vipCardLayout != null) {
                                                                                                                                                                                    // The 44th and last lookup. When it returns
                                                                                                                                                                                    // non-null, every required view has been found and
                                                                                                                                                                                    // none of the fall-through paths is taken.
                                                                                                                                                                                    id = R.id.wx_mp_layout;
                                                                                                                                                                                    LinearLayout wxMpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.wx_mp_layout);
                                                                                                                                                                                    if (wxMpLayout != null) {
                                                                                                                                                                                        // Arguments are positional: rootView cast to
                                                                                                                                                                                        // RelativeLayout, then the 44 views in the same
                                                                                                                                                                                        // order as the constructor parameters. Swapping two
                                                                                                                                                                                        // of the same type, for example two TextViews, would
                                                                                                                                                                                        // still compile and bind each field to the other
                                                                                                                                                                                        // view.
                                                                                                                                                                                        return new FragmentMainProfileBinding((RelativeLayout) rootView, aboutLayout, bakWidgetLayout, bg1Img, bootLayout, checkUpdateLayout, clickLoginTv, debugLogLayout, editModeWidgetLayout, editModeWidgetTipTv, emptyLayout, expiryTimeTailTv, expiryTimeTv, faqLayout, feedbackQqGroupLayout, forceRefreshLayout, foreverBootCloseImg, foreverBootEntryTv, foreverBootLayout, foreverVipInsigniaImg, foreverVipLayout, foreverVipLevelTitleTv, goToSeeSeeBtn, headCardView, ignoringBatteryOptimizationsLayout, konfettiView, loggedLayout, memberBenefitsTv, monthVipLayout, noLoginLayout, profileAccountLayout, profileAccountTv, profileHeadImg, profileNameTv, purchaseLayout, readVipFeatDocLayout, renewalBtn, settingImg, shareAppLayout, topBarLayout, topLayout, updateLogLayout, versionInfoTv, vipCardLayout, wxMpLayout);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its
        // "package:type/entry" form, so a missing wx_mp_layout gives a message ending in
        // ":id/wx_mp_layout". It throws Resources.NotFoundException instead if id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and both inflate overloads are not
        // forced to handle it. A missing view fails here at bind time rather than later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
