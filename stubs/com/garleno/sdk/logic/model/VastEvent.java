// Stand-in for the Garleno video-ad SDK's VAST event (it is not in the tree and no registry serves it).
// VastEventListener names only the type.
package com.garleno.sdk.logic.model;

public class VastEvent {
}
