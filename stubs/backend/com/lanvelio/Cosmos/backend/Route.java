// Part of the replacement for the insurer's backend, which can't be had here.
// One endpoint: computes the reply to a call. Registered with Backend.route(path, route).
package com.lanvelio.Cosmos.backend;

@FunctionalInterface
public interface Route {
    Reply handle(Call call) throws Exception;
}
