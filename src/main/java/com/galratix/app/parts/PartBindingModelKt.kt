package com.galratix.app.parts
