package router

import android.content.Context
import android.util.Log

/**
 * The one list of the link router's handlers (app/route/handler), in the order they are asked:
 * the first one whose host test says yes takes the link.
 *
 * The order is the order in which the handler files stand in the first commit, with
 * EchuzhouCcbHandler (the second piece of CcbHandler, `CcbHandler.2.kt`) right after CcbHandler,
 * and last UserHomeHandler (the person page link `user/?uid=`, which the first commit's links use).
 * Only one host is claimed twice: `myencounter`, by EncounterHandler (hosts encounter, friend,
 * myencounter) and by MyEncounterHandler, the handler made for it: it stands before
 * EncounterHandler, so it wins.
 *
 * The handlers are named by class name, so that the list holds all of them while some are not in
 * the build yet (their screens still stand outside it): a handler whose class is not there is left
 * out of the chain, and its host goes to the fallback path like any unknown host.
 */
object UrlHandlerRegistry {
    private const val TAG = "UrlHandlerRegistry"

    @JvmField
    val HANDLER_CLASS_NAMES: List<String> = listOf(
        "app.route.handler.AllForumHandler",
        "app.route.handler.BlackListHandler",
        "app.route.handler.CcbHandler",
        "app.route.handler.EchuzhouCcbHandler",
        "app.route.handler.CcbRouteHandler",
        "app.route.handler.ChannelHandler",
        "app.route.handler.ChatHandler",
        "app.route.handler.ClearChatRecordsHandler",
        "app.route.handler.CollectVideoHandler",
        "app.route.handler.ContentWorksHandler",
        "app.route.handler.CouponDetailHandler",
        "app.route.handler.CreateLiveHandler",
        "app.route.handler.DatingHomeUrlHandler",
        "app.route.handler.MyEncounterHandler",
        "app.route.handler.EncounterHandler",
        "app.route.handler.FaceAuthUrlHandler",
        "app.route.handler.ForumPublishRouteHandler",
        "app.route.handler.ForumSearchRouteHandler",
        "app.route.handler.GoldRechargeRouteHandler",
        "app.route.handler.HotGamesRouteHandler",
        "app.route.handler.JoinForumRouteHandler",
        "app.route.handler.LiveUrlHandler",
        "app.route.handler.MatchmakerUrlHandler",
        "app.route.handler.MeetCharmRankUrlHandler",
        "app.route.handler.MeetRadarHandler",
        "app.route.handler.MeetVisitorHandler",
        "app.route.handler.MiniProgramRouteHandler",
        "app.route.handler.MiniVideoHandler",
        "app.route.handler.MyCouponHandler",
        "app.route.handler.MyGroupListHandler",
        "app.route.handler.MyMeetGiftHandler",
        "app.route.handler.NewGroupHandler",
        "app.route.handler.NovelHandler",
        "app.route.handler.NovelReadRouteHandler",
        "app.route.handler.PaiMyTopicHandler",
        "app.route.handler.PaiPublishHandler",
        "app.route.handler.PaiPublishVideoHandler",
        "app.route.handler.PayVideoDetailHandler",
        "app.route.handler.PlayedGamesHandler",
        "app.route.handler.PowerfulSearchHandler",
        "app.route.handler.PrivacyUserHandler",
        "app.route.handler.RegisterRouteHandler",
        "app.route.handler.SideRouteHandler",
        "app.route.handler.SmallVideoRouteHandler",
        "app.route.handler.TabsYunInfoRouteHandler",
        "app.route.handler.TagFeedRouteHandler",
        "app.route.handler.TakeoutRouteHandler",
        "app.route.handler.ThreadUrlHandler",
        "app.route.handler.VideoListHandler",
        "app.route.handler.VideoListHandler2",
        "app.route.handler.WebViewHandler",
        "app.route.handler.YunInfoHandler",
        "app.route.handler.UserHomeHandler"
    )

    /** The handlers of the list that are in the build, in the list's order. */
    @JvmStatic
    val handlers: List<UrlHandler> by lazy {
        val found = ArrayList<UrlHandler>()
        for (name in HANDLER_CLASS_NAMES) {
            val cls = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                Log.i(TAG, "$name is not in the build; its host takes the fallback path")
                continue
            }
            found.add(cls.getDeclaredConstructor().newInstance() as UrlHandler)
        }
        found
    }

    /** The first handler that takes this host, or null for an unknown host. */
    @JvmStatic
    fun find(context: Context, host: String): UrlHandler? {
        return handlers.firstOrNull { it.canHandle(context, host) }
    }
}
