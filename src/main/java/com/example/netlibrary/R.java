package com.example.netlibrary;

public final class R {
}
