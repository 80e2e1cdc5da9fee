/*
 * Carries the user, game and channel ids that AAPartyPlugins serializes to JSON.
 */
package com.garvito.oops.aa.party;

public class AAGameConfig {
    public String gameId;
    public String channelId;
    public String userId;
}
