// Shrunk names used by the compiled-form code, mapped to the real Navigation API.
package androidx.navigation

var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

fun NavOptionsBuilder.a(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) = popUpTo(id, popUpToBuilder)

var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) {
        restoreState = value
    }

fun NavController.f(): NavGraph = graph

val NavDestination.g: Int get() = id

typealias g0_2 = PopUpToBuilder

fun NavController.j(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)

object q {
    fun a(graph: NavGraph): NavDestination = with(NavGraph) { graph.findStartDestination() }
}

typealias v_2 = NavHostController

typealias z_2 = NavOptionsBuilder
