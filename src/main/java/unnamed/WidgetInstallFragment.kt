package unnamed

import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment

/** The "my widgets" list for choosing a saved widget: the same list without install buttons. */
class WidgetInstallFragment : MainFavoriteFragment()
