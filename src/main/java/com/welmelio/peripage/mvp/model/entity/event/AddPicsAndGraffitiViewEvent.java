package com.welmelio.peripage.mvp.model.entity.event;

/**
 * Description: 添加图片、涂鸦 fragment  EventBus通信的实体类
 */
public class AddPicsAndGraffitiViewEvent {
}
