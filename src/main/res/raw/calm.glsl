// Low saturation, slightly blue.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  float l = dot(color, vec3(0.299, 0.587, 0.114));
  color = mix(vec3(l), color, 0.6) * vec3(0.95, 1.0, 1.05);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
