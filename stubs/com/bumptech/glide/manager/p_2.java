package com.bumptech.glide.manager;

/**
 * Stand-in for an obfuscated Glide manager interface; the code calls none of its members, so it is
 * only a marker.
 */
public interface p_2 {
}
