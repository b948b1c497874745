package com.renrilin.stepaward.module.main.bean

/** The new user's reward the reward server answers with. */
class NewPeopleReward
