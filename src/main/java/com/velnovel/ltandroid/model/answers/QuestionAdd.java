package com.velnovel.ltandroid.model.answers;

import com.velnovel.ltandroid.model.entity.BaseEntity;

/**
 * 新增问题 - 结果信息
 */
public class QuestionAdd extends BaseEntity {
}
