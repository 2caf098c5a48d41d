package standin;

/**
 * The calendar tests' own answer on the stand-in: a make-up checkout that asks for payment without naming a pay page,
 * which the stand-in itself never gives (it always links its pay page), for the app's branch on it; then its own again.
 */
public final class CalendarState {
    private CalendarState() {
    }

    public static void checkoutWithoutPayPage() {
        SharedServer.get().route("POST", "/api/attendance/supplement/checkout", call ->
                StandInServer.object("needPay", true, "payUrl", "", "addContinuousDay", 0, "totalContinuousDay", 0));
    }

    public static void standInCheckout() {
        CalendarRoutes.register(SharedServer.get());
    }
}
