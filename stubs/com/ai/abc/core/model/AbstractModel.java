package com.ai.abc.core.model;

/**
 * Stand-in for the base model class of the maker's core framework, which no registry serves.
 * ResponseResult extends it and calls only its no-arg constructor.
 */
public abstract class AbstractModel {
}
