/*
 * Holds the client's copy of the current act. Each update also picks the overlay's vignette
 * target: 0.18 from act 2 on, 0.05 for act 1, and 0 otherwise.
 */
package com.zaltatec.client;

import com.zaltatec.client.overlay.StaticOverlayRenderer;

/**
 * Client-side copy of the current act.
 */
public class ClientActState {
    /**
     * Starts at 0, so until the first sync the client behaves as act 0.
     */
    private static int currentAct = 0;

    public static void setCurrentAct(int act) {
        currentAct = act;
        // Drive vignette based on current act
        if (act >= 2) {
            StaticOverlayRenderer.setVignetteTarget(0.18f);
        } else if (act >= 1) {
            StaticOverlayRenderer.setVignetteTarget(0.05f);
        } else {
            StaticOverlayRenderer.setVignetteTarget(0.0f);
        }
    }

    public static int getCurrentAct() {
        return currentAct;
    }
}
