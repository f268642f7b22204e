package com.example.social_wallet

private const val SSO_KEY_WORD = "SSO"
