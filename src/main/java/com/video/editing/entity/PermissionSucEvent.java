package com.video.editing.entity;

/**
 * EventBus event posted on a tap; subscribers reload local media when storage access is granted.
 */
public class PermissionSucEvent {
}
