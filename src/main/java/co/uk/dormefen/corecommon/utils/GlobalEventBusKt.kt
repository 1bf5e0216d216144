package co.uk.dormefen.corecommon.utils
