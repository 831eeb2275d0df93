package app.brivanor.stub;

/**
 * Part of the shop API stand-in: the routes it answers.
 */
class ShopRoutes {

    static void register(final ShopServer server) {
        final ShopState state = server.state;
        server.route("WebApiService", "getShoppingCartItemCount", (params, body) ->
                String.valueOf(state.cartCount()));
        CartRoutes.register(server);
        MemberRoutes.register(server);
        ShopInfoRoutes.register(server);
        MemberZoneRoutes.register(server);
        ProductRoutes.register(server);
        MainRoutes.register(server);
        PromotionRoutes.register(server);
    }
}
