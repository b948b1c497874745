package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

// Providers the checked-in route tables name; nothing in the app calls them beyond ARouter.

class AmapLocationService : IProvider {
    override fun init(context: Context?) {}
}

class AmapMap3dService : IProvider {
    override fun init(context: Context?) {}
}

class AmapNavService : IProvider {
    override fun init(context: Context?) {}
}

class SeriesWidgetService : IProvider {
    override fun init(context: Context?) {}
}

class ToolLaunchService : IProvider {
    override fun init(context: Context?) {}
}

class WidgetModuleService : IProvider {
    override fun init(context: Context?) {}
}
